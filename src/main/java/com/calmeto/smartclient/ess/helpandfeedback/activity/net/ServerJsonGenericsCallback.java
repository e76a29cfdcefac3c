package com.calmeto.smartclient.ess.helpandfeedback.activity.net;

import com.calmeto.smartclient.ess.ui.test.TestJsonGenericsCallback;

/**
 * A help desk answer {err, desc, dat} read whole as the bean T that the subclass names: the app's
 * generic JSON callback (TestJsonGenericsCallback) under the name the help and feedback screens use.
 */
public abstract class ServerJsonGenericsCallback<T> extends TestJsonGenericsCallback<T> {
}
