/*
 * Holds one server reply through plain getters and setters: a status code, a user-facing message,
 * a developer message, and an untyped result that callers cast to the type they expect.
 */
package library.model;

import java.io.Serializable;

/**
 * 服务器返回的统一数据结构：status 为 200 时 result 为业务数据，否则 message/devMessage 为错误说明
 */
public class ApiResponse implements Serializable {
    /**
     * A fixed serial id keeps serialized instances readable as long as the fields stay the same.
     */
    protected static final long serialVersionUID = 1L;

    private int status;
    private String message;
    private String devMessage;
    /**
     * Declared as Object, so its runtime type depends on how the reply was deserialized; callers
     * must check or cast it before use.
     */
    private Object result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDevMessage() {
        return devMessage;
    }

    public void setDevMessage(String devMessage) {
        this.devMessage = devMessage;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
