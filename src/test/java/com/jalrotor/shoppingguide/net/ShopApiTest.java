/*
 * Builds signed goods-list requests with the app's request signer, sends them through the API from
 * ApiClientFactory, and checks what the stub server answers. goodsParams encodes each value and
 * then signs the map. ids runs the call blocking and keeps only the goods ids, in the order they
 * are answered. One test changes a value after signing and expects status 403. The other pins the
 * id order for each cid and sort pair.
 */
package com.jalrotor.shoppingguide.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalrotor.shoppingguide.AppTestSupport;
import com.jalrotor.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import retrofit2.HttpException;

/** The signed protocol against the stub server, through the app's own net layer. */
public class ShopApiTest extends AppTestSupport {

    private static Map<String, Object> goodsParams(String cid, String sort) {
        Map<String, Object> params = new HashMap<>();
        params.put("", RequestSigner.encodeParam("goods/list"));
        params.put("cid", RequestSigner.encodeParam(cid));
        params.put("sort", RequestSigner.encodeParam(sort));
        // Signing comes after every value is encoded, and null is passed where the favorites test
        // gives a Context.
        return RequestSigner.signParams(params, null);
    }

    private static List<Integer> ids(String cid, String sort) {
        List<Integer> ids = new ArrayList<>();
        // Each call builds a new client, blocks for the first answer and keeps getData's order.
        for (NormGoodsBean goods : ApiClientFactory.create("http://mapi.shop-api.example/")
                .getGoodsList(goodsParams(cid, sort)).toBlocking().first().getData()) {
            ids.add(goods.getId());
        }
        return ids;
    }

    @Test
    public void serverRefusesAWrongSignature() {
        Map<String, Object> params = goodsParams("403", "0");
        // Replacing cid after signing leaves the old sign in the map, so the server sees a request
        // whose sign no longer fits its values.
        params.put("cid", RequestSigner.encodeParam("401"));
        try {
            ApiClientFactory.create("http://mapi.example/").getGoodsList(params).toBlocking().first();
            fail("a request whose sign does not match was answered");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }

    @Test
    public void goodsListFiltersByCidAndSortsByTheOrderAsked() {
        assertEquals(List.of(13, 30, 7, 24), ids("403", "0"));
        assertEquals(List.of(30, 24, 13, 7), ids("403", "1"));
        assertEquals(List.of(8, 25, 31), ids("401", "2"));
        assertEquals(List.of(7, 30, 13, 24), ids("403", "3"));
    }
}
