#!/usr/bin/env python3
"""Recomputes the pom's list of the first commit's files that don't compile yet.
Compiles src/main/java (less the hand R classes), stubs/ and aapt's R with javac, drops every file that has an
error, and again, until the rest compiles; then writes the dropped files between the NOT-YET-COMPILING markers
of pom.xml. A stand-in in stubs/ that fails is reported and nothing is written.
usage: python3 scripts/not-yet-compiling.py   (from the project root; runs mvn generate-sources first)"""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
subprocess.run(["mvn", "-q", "-B", "generate-sources", "dependency:build-classpath",
                "-Dmdep.outputFile=target/cp.txt"], check=True)
cp = "target/classes:" + ":".join(p for p in open("target/cp.txt").read().strip().split(":") if p.endswith(".jar"))
pom = open("pom.xml", encoding="utf-8").read()
hand = set(re.findall(r"<exclude>([^<]*/R\.java)</exclude>", pom))


def sources(root):
    return [os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs if f.endswith(".java")]


own = [f for f in sources("src/main/java") if f not in hand]
more = ["target/generated-sources/r/" + f for f in sources("target/generated-sources/r")]
if os.path.isdir("stubs"):
    more += ["stubs/" + f for f in sources("stubs")]
excluded = set()
while True:
    with open("target/javac-files.txt", "w") as w:
        w.write("\n".join(["src/main/java/" + f for f in own if f not in excluded] + more))
    r = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-proc:none", "-Xmaxerrs", "1000000",
                        "-XDshould-stop.ifError=FLOW", "-d", "target/javac-check", "-cp", cp, "@target/javac-files.txt"],
                       capture_output=True, text=True)
    bad = set(re.findall(r"^src/main/java/(\S+?\.java):\d+: error", r.stderr, re.M))
    other = [l for l in r.stderr.splitlines() if ": error" in l and not l.startswith("src/main/java/")]
    if other:
        sys.exit("errors outside the first commit's files:\n" + "\n".join(other[:40]))
    if not bad:
        break
    excluded |= bad
lines = "".join("            <exclude>%s</exclude>\n" % f for f in sorted(excluded))
start = "<!-- NOT-YET-COMPILING"
i = pom.index("\n", pom.index(start)) + 1
j = pom.index("            <!-- END NOT-YET-COMPILING")
open("pom.xml", "w", encoding="utf-8").write(pom[:i] + lines + pom[j:])
print("%d of the first commit's files compile, %d wait in the pom's list" % (len(own) - len(excluded), len(excluded)))
