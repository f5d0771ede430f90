/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.quanelio.hbb.user.home.view;

public interface UploadView {

}
