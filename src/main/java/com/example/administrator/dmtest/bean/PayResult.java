/*
 * Picks the status code, result text and memo out of a string map returned by a payment call, and
 * reports whether that status counts as success.
 */
package com.example.administrator.dmtest.bean;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String resultStatus;//返回码
    private String result;//返回的结果
    private String memo;//返回的消息
    //入参为 json格式的map
    public PayResult(Map<String, String> rawResult) {

        // A null map leaves all three fields null, so isSuccess then returns false.
        if (rawResult == null) {
            return;
        }
        // Only these three keys are copied; any other key is skipped, and a key absent from the
        // map leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            }
            else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
            else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }

    }

    @Override
    public String toString() {
        return "resultStatus={"+resultStatus+"};memo={"+memo+"};result={"+result+"}";
    }
    /*** 获取返回的码*/
    public String  getResultStatus(){
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
    //判断是否支付成功
    public boolean isSuccess(){
        // True only when the status is exactly the string "9000"; TextUtils.equals treats null as
        // unequal, so a missing status counts as failure.
        if (TextUtils.equals(resultStatus, "9000")) {
            return true;
        }else {
            return false;
        }
    }
}
