/*
 * Builds a CartillaResponse from JSON that is either an object wrapping the items under
 * response.docs or a bare array of them. Each element is handed back to the Gson context, so
 * CartillaItem gets its normal mapping. The result always carries a list, which is empty when docs
 * is absent or has no elements.
 */
package com.fenbevo.clientes.core.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CartillaResponseDeserializer implements JsonDeserializer<CartillaResponse> {
    @Override
    public CartillaResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        List<CartillaItem> items = new ArrayList<>();

        if (json instanceof JsonObject ){
            JsonObject obj = json.getAsJsonObject();

            JsonObject jsonReponse = obj.getAsJsonObject("response");
            JsonArray docs = jsonReponse.getAsJsonArray("docs");

            // Gson's getAsJsonArray returns null when the "docs" member is missing, so a response
            // without docs yields an empty list rather than failing.
            if (docs != null) {
                for (JsonElement elem : docs) {
                    items.add(context.deserialize(elem, CartillaItem.class));
                }
            }
        } else {
            JsonArray jsonarray = new JsonArray();
            // Any input that is not a JsonObject is read as a bare array of items. Gson throws
            // here for a primitive or JsonNull.
            JsonArray docs = json.getAsJsonArray();

            if (docs != null) {
                for (JsonElement elem : docs) {
                    items.add(context.deserialize(elem, CartillaItem.class));
                }
            }
        }


        CartillaResponse response = new CartillaResponse();

        response.setCartillaItems(items);

        return response;
    }
}
