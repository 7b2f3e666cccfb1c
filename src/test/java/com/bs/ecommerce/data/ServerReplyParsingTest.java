package com.bs.ecommerce.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bs.ecommerce.data.network.response.CountriesResponse;
import com.bs.ecommerce.model.CountryData;
import com.google.gson.Gson;

import org.junit.Test;

public class ServerReplyParsingTest {

    @Test
    public void countriesReplyInTheServersNamesFillsTheModels() {
        CountriesResponse reply = new Gson().fromJson("{\"statusCode\":200,\"countries\":["
                + "{\"id\":\"1\",\"name\":\"Costa Rica\",\"pathCode\":\"cr\",\"promericaPayPathCode\":\"crpay\"},"
                + "{\"id\":\"2\",\"name\":\"Panama\",\"pathCode\":\"pa\"}]}", CountriesResponse.class);

        assertEquals(200, reply.getStatusCode());
        assertEquals(2, reply.getCountriesCount());
        CountryData first = reply.getFirstCountry();
        assertEquals("Costa Rica", first.getName());
        assertEquals("cr", first.getPathCode());
        assertEquals("crpay", first.getPromericaPayPathCode());
        assertNull(reply.getCountryData().get(1).getPromericaPayPathCode());
    }
}
