package com.selrivia.frame10.frame;

/**
 * The model of an MVP screen: loads the data of one request and hands the result back to the
 * screen's onDataBack with the same whichFlag.
 */
public interface ICommonModel {

    void getData(DataBack back, int whichFlag, Object... params);

    interface DataBack {
        void onDataBack(int whichFlag, Object... objArr);
    }
}
