/*
 * Callback that FlowTagLayout invokes on every tag tap, before selection changes.
 */
package com.quanelio.hbb.user.utils.flow;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
