package com.quanelio.hbb.user.utils;

import android.content.Context;
import android.view.View;

/**
 * Items of a FlowLayout: FlowLayout.setAdapter adds createView(position) for each item.
 */
public abstract class FlowLayoutAdapter {

    protected abstract View createView(Context context, FlowLayout parent, int position);

    public abstract int getItemCount();

    public abstract Object getItem(int position);
}
