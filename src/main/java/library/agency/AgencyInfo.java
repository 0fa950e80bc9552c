/*
 * Serializable holder for one agency code, which starts as AppConfig.jpushTag on construction and
 * can be replaced through the setter.
 */
package library.agency;

import java.io.Serializable;

import library.app.AppConfig;

/**
 * @Description 代理商信息类
 */
public class AgencyInfo implements Serializable {
	protected static final long serialVersionUID = 1L;
	/**
	 * 服务商编号
	 */
	public String agencyCode = AppConfig.jpushTag;

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}


	
}
