/*
 * Shows an error message and icon taken from the fragment arguments, with a reload button that
 * calls the host's ErrorListener.reload. Arguments are read in onCreate, views are bound in
 * onCreateView and filled in onStart, so every restart applies them again.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pfcti.clubpromerica.R;

import listeners.ErrorListener;

public class ErrorFragment extends Fragment {
    @BindView(R.id.tv_error_text)
    public TextView tvErrorText;
    @BindView(R.id.iv_error_icon)
    public ImageView ivErrorIcon;
    @BindView(R.id.btn_reload)
    public Button btn_reload;

    /**
     * Text that replaces the layout's default; an empty string keeps the default.
     */
    public String message;
    /**
     * Drawable resource id. 0, which getInt returns for a missing key, keeps the layout's icon.
     */
    public int imageId;
    public ErrorListener listener;

    public ErrorFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ErrorListener, otherwise attaching throws RuntimeException.
        if(context instanceof ErrorListener){
            this.listener=(ErrorListener) context;
        }else {
            throw new RuntimeException(context+ " must implement OnSinpeListener");
        }
    }

    @OnClick(R.id.btn_reload)
    public void onClickReload(){
        listener.reload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.message = getArguments().getString("message");
            this.imageId=getArguments().getInt("imageId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_error_with_reload, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener=null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The reload button is made visible on every start, whatever the layout sets.
        btn_reload.setVisibility(View.VISIBLE);
        if(!message.equals(""))
        tvErrorText.setText(message);
        if(imageId>0){
            ivErrorIcon.setImageResource(imageId);
        }



    }
}
