package com.bs.ecommerce.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.pfcti.clubpromerica.R;

/**
 * CommerceAutoCompleteAdapter$ViewHolder_ViewBinding takes it as its target type and binds its
 * name view.
 */
class CommerceAutoCompleteAdapter$ViewHolder {
  @BindView(R.id.tv_commerce_name)
  TextView tvCommerceName;
}
