// Stand-in for the data-collection SDK's result data (com.moxie.client).
package com.moxie.client.manager;

public class MoxieCallBackData {
    private final int code;
    private final String taskType;
    private final boolean loginDone;
    private final String message;

    public MoxieCallBackData(int code, String taskType, boolean loginDone, String message) {
        this.code = code;
        this.taskType = taskType;
        this.loginDone = loginDone;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getTaskType() {
        return taskType;
    }

    public boolean isLoginDone() {
        return loginDone;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MoxieCallBackData{code=" + code + ", taskType=" + taskType + ", loginDone=" + loginDone
                + ", message=" + message + "}";
    }
}
