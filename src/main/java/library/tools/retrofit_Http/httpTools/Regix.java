/*
 * Builds a query-string fragment by reflection from the request's agency bean. Each of the bean's
 * own declared fields, except a few reserved names, is read and appended as a name=value pair. A
 * null bean, null field values or any reflection failure leave the result shorter or empty.
 */
package library.tools.retrofit_Http.httpTools;

import android.text.TextUtils;

import java.lang.reflect.Field;

import library.request.HttpRequest;
import library.agency.AgencyInfo;

public class Regix<T> {

    public String getUrlParams(HttpRequest bnrgBean) {
        AgencyInfo bsrqBean = bnrgBean.getBsrqBean();
        StringBuilder param = new StringBuilder();
        Object value = null;

        try {
            if (bsrqBean != null) {
                Field[] fields;
                fields = bsrqBean.getClass().getDeclaredFields();
                for (Field field : fields) {
                    String fieldName = field.getName();
                    // getDeclaredFields returns only this class's fields, not inherited ones, and
                    // in no guaranteed order.
                    boolean isFieldNeed = !TextUtils.isEmpty(fieldName) && !"requestType".equals(fieldName) && !"bsrqBean".equals(fieldName) && !"url".equals(fieldName);
                    if (isFieldNeed) {
                        field.setAccessible(true);
                        // 防止值为空
                        value = field.get(bsrqBean);
                        if (value != null) {
                            // Each pair starts with "&", so fields name="a " and age=3 give
                            // "&name=a&age=3", with the value trimmed.
                            param.append("&").append(fieldName + "=").append(value.toString().trim());
                        }
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param.toString();
    }

}
