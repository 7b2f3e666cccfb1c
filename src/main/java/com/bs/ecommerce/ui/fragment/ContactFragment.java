/*
 * Shows the contact page in a WebView with JavaScript on, loading a URL built from the shared base
 * URL. A "isNested" argument (false by default) marks the fragment as shown from another screen,
 * and only then is the toolbar title set back when its view is destroyed.
 */
package com.bs.ecommerce.ui.fragment;

import common.ShareUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import app.ui.BaseFragment;
import app.ui.ExternalLinkWebViewClient;

public class ContactFragment extends BaseFragment {

  @BindView(R.id.wv_contact) public WebView wvContact;
  public Unbinder unbinder;
  public boolean nested;

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The toolbar title is cleared as soon as the fragment attaches.
    listener.setToolbarTitle("");
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // No arguments, or no "isNested" key, leaves nested false.
      nested = getArguments().getBoolean("isNested", false);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_contact, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // Built and loaded on every onResume, so each return to this fragment reloads the page.
    String url = ShareUtils.getBaseUrl(getContext()) + "//contactus";
    wvContact.getSettings().setJavaScriptEnabled(true);
    // Link handling goes through ExternalLinkWebViewClient, which is given the host listener.
    wvContact.setWebViewClient(new ExternalLinkWebViewClient(listener));
    wvContact.loadUrl(url);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (nested) {
      // Only a nested fragment puts back the title of the screen it was opened from.
      listener.setToolbarTitle(getString(R.string.more_frag_title));
    }
    unbinder.unbind();
  }
}
