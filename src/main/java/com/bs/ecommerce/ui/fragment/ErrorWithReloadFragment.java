/*
 * Shows an error message and icon taken from the arguments, and also retries by itself. onCreate
 * builds a RetryPolicy from the requested number of tries, onViewCreated starts a RetryTask for
 * the host ErrorListener, and onDestroyView cancels it. The reload button calls the host's
 * onReload directly. startLoading cancels any earlier task before starting a new one, so the
 * fragment holds at most one task.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import app.ui.RetryPolicy;
import app.ui.RetryTask;

import listeners.ErrorListener;

public class ErrorWithReloadFragment extends Fragment {
    @BindView(R.id.tv_error_text)
    public TextView tvErrorText;
    @BindView(R.id.iv_error_icon)
    public ImageView ivErrorIcon;
    @BindView(R.id.btn_reload)
    public Button btnReload;

    public String message;
    public int imageId;
    public ErrorListener listener;
    /**
     * Current retry task; replaced by startLoading and cancelled in onDestroyView.
     */
    public RetryTask task = null;
    public RetryPolicy policy;
    public boolean hasRetried;
    /**
     * Tries given to the policy: 3 when arguments exist without the key, 0 when there are no
     * arguments.
     */
    public int numberOfTries;
    /**
     * Released in onDestroyView after the task is cancelled.
     */
    public Unbinder unbinder;

    public ErrorWithReloadFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ErrorListener){
            this.listener=(ErrorListener)context;
        }else {
            // The host must implement ErrorListener, otherwise attaching fails with
            // ClassCastException.
            throw  new ClassCastException(context+" must implement OnErrorListener");
        }
    }

    @OnClick(R.id.btn_reload)
    public void onClickReload(){
        listener.onReload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.message = getArguments().getString("message");
            this.imageId=getArguments().getInt("imageId");
            this.numberOfTries=getArguments().getInt("numberOfTries",3);
        }

        // The policy gets the try count and a fixed 2000L second argument.
        int tries = this.numberOfTries;
        RetryPolicy retryPolicy;
        synchronized (RetryPolicy.class) {
            retryPolicy = new RetryPolicy(tries, 2000L);
        }
        policy=retryPolicy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_error_with_reload, container, false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retry goes with the view; onViewCreated starts a new one.
        if(this.task!=null){
            this.task.cancel(true);
        }
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener=null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // An empty message keeps the layout's default text.
        if(!this.message.equals(""))
            tvErrorText.setText(this.message);
        if(this.imageId>0){
            ivErrorIcon.setImageResource(this.imageId);
        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Get the parent Activity and validate it's not null
        ErrorListener listener= this.listener;
        // No task starts without a host listener to report to.
        if(listener ==null){
            return;
        }

        startLoading();





    }

    public final void startLoading(){
       // Cancels the previous task, allowing interruption, before replacing it, so a restart does
       // not leave two tasks reporting to the host.
       if(this.task!=null){
           this.task.cancel(true);
       }
       this.task = new RetryTask(this.listener, policy);
       this.task.execute();
    }

}
