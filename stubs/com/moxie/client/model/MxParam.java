// Stand-in for the data-collection SDK's task parameters (com.moxie.client).
package com.moxie.client.model;

public class MxParam {
    private String userId;
    private String apiKey;
    private String function;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
