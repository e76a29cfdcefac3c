/*
 * Static logging facade: each level-named method maps to a priority constant and funnels into log,
 * which hands the message to one shared MyPrettyFormatStrategy. Object overloads first turn the
 * argument into text with LogCatUtils.toString. json and xml re-indent structured text and log it
 * at DEBUG, or log an ERROR line instead when the input cannot be parsed.
 */
package com.calmeto.smartclient.ess.testLog;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logcat {

    /**
     * Priority constant for logging; use Logcat.d.
     */
    public static final int DEBUG = 3;

    /**
     * Priority constant for logging; use Logcat.i.
     */
    public static final int INFO = 4;

    /**
     * Priority constant for logging; use Logcat.w.
     */
    public static final int WARN = 5;

    /**
     * Priority constant for logging; use Logcat.e.
     */
    public static final int ERROR = 6;

    /**
     * Priority constant for logging.
     */
    public static final int ASSERT = 7;

    /**
     * Priority constant for logging; use Logcat.v.
     */
    public static final int VERBOSE = 2;
    private static final int JSON_INDENT = 2;
    
    /**
     * One formatter instance is shared by every call on the class, and all output goes through it.
     */
    private static MyPrettyFormatStrategy myLog = new MyPrettyFormatStrategy();

    public static void d(String tag, String msg){
        log(DEBUG, tag, msg);
    }

    public static void d(String tag, Object obj){
        log(DEBUG, tag, LogCatUtils.toString(obj));
    }

    public static void e(String tag, String msg){
        log(ERROR, tag, msg);
    }

    public static void e(String tag, Object msg){
        log(ERROR, tag, LogCatUtils.toString(msg));
    }

    public static void i(String tag, String msg){
        log(INFO, tag, msg);
    }

    public static void i(String tag, Object msg){
        log(INFO, tag, LogCatUtils.toString(msg));
    }

    public static void v(String tag, String msg){
        log(VERBOSE, tag, msg);
    }

    public static void v(String tag, Object msg){
        log(VERBOSE, tag, LogCatUtils.toString(msg));
    }

    public static void w(String tag, String msg){
        log(WARN, tag, msg);
    }

    public static void json(String tag, String msg) {
        if (LogCatUtils.isEmpty(msg)){
            d(tag, "Empty/Null json content");
            return;
        }
        try {
            msg = msg.trim();
            // Only the first non-blank character picks the parser: "{" builds a JSONObject, "["
            // builds a JSONArray, and anything else is logged as invalid without parsing. For "
            // [1,2] " the trimmed text parses as an array and logs as [, 1, 2 and ] on four lines,
            // with the elements indented two spaces.
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                String message = jsonObject.toString(JSON_INDENT);
                d(tag, message);
                return;
            }
            if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                String message = jsonArray.toString(JSON_INDENT);
                d(tag, message);
                return;
            }
            Logcat.e(tag, "Invalid Json");
        } catch (JSONException e) {
            Logcat.e(tag, "Invalid Json");
        }
    }

    public static void xml(String tag, String xml) {
        if (LogCatUtils.isEmpty(xml)){
            d(tag, "Empty/Null xml content");
            return;
        }
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // With no stylesheet the transformer copies the input and changes only its layout; the
            // Apache-namespaced property sets the indent depth to two spaces.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            // The transformer writes the XML declaration directly before the root element, so
            // putting a newline after the first ">" moves the root onto its own line.
            d(tag, xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (TransformerException e) {
            e(tag, "Invalid xml");
        }
    }
    
    public static void log(int priority, String tag, String msg){
		// Null or empty messages are replaced so that the formatter always receives text; the tag
		// is passed on unchecked.
		if (LogCatUtils.isEmpty(msg)){
			msg = "Empty/NULL log message";
		}
		myLog.log(priority, tag, msg);
	}
}
