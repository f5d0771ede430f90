/* Stand-in for XXPermissions' OnPermissionCallback (not served): the result of XXPermissions.request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all is true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the system won't ask again for one of them */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
