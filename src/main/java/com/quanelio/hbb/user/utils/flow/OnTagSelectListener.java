/*
 * Callback invoked only after a tap in single or multi mode.
 */
package com.quanelio.hbb.user.utils.flow;

import java.util.List;

public interface OnTagSelectListener {
    //selectedList：选中的位置，从小到大
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
