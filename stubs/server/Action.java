package server;

/**
 * Stand-in backend (see StandInServer): one action of the API (?action=NAME). It gives the answer's dat (a
 * JsonElement, a String, a number, or null for an answer without dat), or throws Call.Fail for an error code.
 */
interface Action {
    Object run(Call call);
}
