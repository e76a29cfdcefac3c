package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of queryPlantCurrenciesAll: the currencies as key and value.
 */
public class CurrencyListBeanRsp {
    public List<Kv> dat;
}
