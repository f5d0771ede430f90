/* Stand-in for XPopup's PopupAnimator (not served): only the type that getPopupAnimator() returns; the stand-in plays no animation. */
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
