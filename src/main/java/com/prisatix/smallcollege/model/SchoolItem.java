/*
 * Mutable data holder for a school entry with an id, a name, a code, an icon, a url and a sort
 * value, exposed through plain getters and setters with no validation.
 */
package com.prisatix.smallcollege.model;

public class SchoolItem {
    /**
     * Boxed Long, so the id can be null, while sort defaults to 0.
     */
    private Long id;
    private String name;
    private String code;
    private String icon;
    private String url;
    private int sort;

    /**
     * Leaves every reference field null and sort at 0 until the setters are called.
     */
    public SchoolItem(){}

    /**
     * Stores each argument as given, with no null checks and no copying.
     */
    public SchoolItem(Long id, String name, String code, String icon, String url, int sort){
        this.id=id;
        this.name=name;
        this.code=code;
        this.icon=icon;
        this.url=url;
        this.sort=sort;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
