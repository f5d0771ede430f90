/* Stand-in for Tencent LBS search's HttpResponseListener (a web service): the answer of a search. */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {

    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
