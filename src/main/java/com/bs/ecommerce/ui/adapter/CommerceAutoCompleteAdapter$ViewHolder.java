package com.bs.ecommerce.ui.adapter;

/**
 * This class has no members. CommerceAutoCompleteAdapter$ViewHolder_ViewBinding takes it as its
 * target type.
 */
class CommerceAutoCompleteAdapter$ViewHolder {
}
