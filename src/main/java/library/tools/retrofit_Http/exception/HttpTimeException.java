/*
 * Runtime exception whose message is either passed in directly or looked up from a numeric result
 * code.
 */
package library.tools.retrofit_Http.exception;

public class HttpTimeException extends RuntimeException {

    public static final int NO_DATA = 2;

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Only NO_DATA has its own text; any other code, including unknown ones, gets "error".
     */
    private static String getApiExceptionMessage(int code) {
        String message = "";
        switch (code) {
            case NO_DATA:
                message = "无数据";
                break;
            default:
                message = "error";
                break;
        }
        return message;
    }
}
