package com.selrivia.frame10.frame;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the frame's MVP fragments: inflates setLayout(), binds the @BindView fields, then calls
 * setUpView and setUpData once the view exists. The model from setModel (null for none) answers
 * getData requests through onDataBack.
 */
public abstract class BaseMvpFragment extends Fragment implements ICommonModel.DataBack {
    public String TAG = getClass().getSimpleName();
    protected ICommonModel mModel;
    private Unbinder unbinder;

    public abstract int setLayout();

    public abstract ICommonModel setModel();

    public abstract void setUpView();

    public abstract void setUpData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mModel = setModel();
        setUpView();
        setUpData();
    }

    /**
     * Asks the model for the data of request whichFlag; the answer comes to onDataBack.
     */
    public void getData(int whichFlag, Object... params) {
        if (mModel != null) {
            mModel.getData(this, whichFlag, params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
