/*
 * Serializable bean for one category. cat_name and every language field start as "", and their
 * setters turn null into "", so those getters return non-null for objects built and filled through
 * this class. id and order have no such guard and stay null until set. Java serialization does not
 * run these field initialisers when reading, so an object restored from a cache holds whatever was
 * stored.
 */
package com.brilevel.effects.models;

import java.io.Serializable;

/**
 * A category of the content database (spiral, background, effect, filter tabs): id, order,
 * cat_name (the node its items live under) and its name in each language the app names tabs in
 * (Constant.getLocalizedBackgroundName). A missing name reads as "".
 */
public class CategoryBackground implements Serializable {
    /**
     * Fixed so cached category lists stay readable while fields are only added, not renamed or
     * retyped.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Boxed, so an absent order stays null.
     */
    private Long order;
    /**
     * The "" default applies to objects made with the constructor. A field missing from a
     * serialized stream reads back as null.
     */
    private String cat_name = "";
    /**
     * One field per language code; the getter names follow the field names.
     */
    private String en = "";
    private String de = "";
    private String ar = "";
    private String ru = "";
    private String fr = "";
    private String pt = "";
    private String tr = "";
    private String es = "";
    private String in = "";
    private String hi = "";
    private String da = "";
    private String el = "";
    private String fa = "";
    private String it = "";
    private String iw = "";
    private String ko = "";
    private String ms = "";
    private String nl = "";
    private String pl = "";
    private String ro = "";
    private String sk = "";
    private String sv = "";
    private String th = "";
    private String ja = "";
    private String zh = "";

    /**
     * Leaves id and order null and every name "".
     */
    public CategoryBackground() {
    }

    public String getId() {
        return id;
    }

    /**
     * Stores null as given, unlike the name setters.
     */
    public void setId(String id) {
        this.id = id;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        // An empty string and null both end up as "" and can't be told apart afterwards.
        this.cat_name = cat_name == null ? "" : cat_name;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en == null ? "" : en;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de == null ? "" : de;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar == null ? "" : ar;
    }

    public String getRu() {
        return ru;
    }

    public void setRu(String ru) {
        this.ru = ru == null ? "" : ru;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr == null ? "" : fr;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt == null ? "" : pt;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr == null ? "" : tr;
    }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es == null ? "" : es;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in == null ? "" : in;
    }

    public String getHi() {
        return hi;
    }

    public void setHi(String hi) {
        this.hi = hi == null ? "" : hi;
    }

    public String getDa() {
        return da;
    }

    public void setDa(String da) {
        this.da = da == null ? "" : da;
    }

    public String getEl() {
        return el;
    }

    public void setEl(String el) {
        this.el = el == null ? "" : el;
    }

    public String getFa() {
        return fa;
    }

    public void setFa(String fa) {
        this.fa = fa == null ? "" : fa;
    }

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it == null ? "" : it;
    }

    public String getIw() {
        return iw;
    }

    public void setIw(String iw) {
        this.iw = iw == null ? "" : iw;
    }

    public String getKo() {
        return ko;
    }

    public void setKo(String ko) {
        this.ko = ko == null ? "" : ko;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms == null ? "" : ms;
    }

    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl == null ? "" : nl;
    }

    public String getPl() {
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl == null ? "" : pl;
    }

    public String getRo() {
        return ro;
    }

    public void setRo(String ro) {
        this.ro = ro == null ? "" : ro;
    }

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk == null ? "" : sk;
    }

    public String getSv() {
        return sv;
    }

    public void setSv(String sv) {
        this.sv = sv == null ? "" : sv;
    }

    public String getTh() {
        return th;
    }

    public void setTh(String th) {
        this.th = th == null ? "" : th;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja == null ? "" : ja;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh == null ? "" : zh;
    }
}
