package com.quanelio.hbb.user.utils.flow;

/**
 * Implemented by a FlowTagLayout's adapter: which tags are selected when the tags are (re)built.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
