package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

/**
 * Page and row of guide-price entries: address, area, assessed amount and creation date, all kept
 * as Strings, so area and assess_money need parsing before arithmetic.
 */
public class TaxGuidingPriceModel extends BaseListPageModel<TaxGuidingPriceModel> {

    private String addr;
    private String area;
    private String assess_money;
    private String create_date;

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getAssess_money() {
        return assess_money;
    }

    public String getCreate_date() {
        return create_date;
    }
}
