/*
 * Checks three rules of the card code from outside: which resident id numbers IdNumberValidator
 * accepts, a JSON round trip through IdCardInfo.parseFromJson and toJsonString, and IdCardInfo
 * equality, which these tests require to follow the id number alone.
 */
package com.cyrotec.TravelTicketing.web;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.libidcardocr.ocrcore.IdCardInfo;
import com.cyrotec.libidcardocr.util.IdNumberValidator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The scan screen's own rules for a decoded card: the resident id check, the card JSON it reads
 * and hands back, and "same number = same card" for its unique mode.
 */
@RunWith(AppTestRunner.class)
public class IdCardRulesTest {

    /**
     * One decoded card in the scan screen's JSON shape; its num is the valid id checked below, and
     * the other tests make variants of it by string replacement.
     */
    private static final String CARD = "{\"type\":\"第二代身份证\",\"name\":\"张三\",\"sex\":\"男\",\"folk\":\"汉\","
            + "\"birt\":\"1949年12月31日\",\"addr\":\"北京市朝阳区\",\"num\":\"11010519491231002X\"}";

    @Test
    public void idNumberNeedsEighteenCharactersAndItsMod112CheckDigit() {
        // Worked check: the first 17 digits weighted 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2 sum to
        // 167, and 167 mod 11 = 2, which maps to X.
        assertTrue(IdNumberValidator.isValid("11010519491231002X"));
        assertTrue(IdNumberValidator.isValid("11010519491231002x"));
        // Here the weighted sum is 196, and 196 mod 11 = 9, which maps to 3; the same number
        // ending in 4 must therefore fail.
        assertTrue(IdNumberValidator.isValid("440304199001011233"));

        assertFalse(IdNumberValidator.isValid("440304199001011234"));
        assertFalse(IdNumberValidator.isValid("110105194912310021"));
        // Seventeen characters fail on length, and null must give false rather than throw.
        assertFalse(IdNumberValidator.isValid("44030419900101123"));
        assertFalse(IdNumberValidator.isValid(null));
    }

    @Test
    public void cardJsonRoundTrip() throws Exception {
        IdCardInfo card = new IdCardInfo();
        card.parseFromJson(CARD);
        JSONArray out = new JSONArray(IdCardInfo.toJsonString(Collections.singletonList(card)));

        assertEquals(1, out.length());
        JSONObject expected = new JSONObject(CARD);
        JSONObject back = out.getJSONObject(0);
        // Equal key counts mean toJsonString adds no field and drops none.
        assertEquals(expected.length(), back.length());
        for (String key : new String[]{"type", "name", "sex", "folk", "birt", "addr", "num"}) {
            assertEquals(key, expected.getString(key), back.getString(key));
        }
        // An empty list gives exactly "[]", the text the scan screen hands back when nothing was
        // read.
        assertEquals("[]", IdCardInfo.toJsonString(new ArrayList<IdCardInfo>()));
    }

    @Test
    public void sameNumberIsTheSameCard() throws Exception {
        IdCardInfo first = new IdCardInfo();
        first.parseFromJson(CARD);
        IdCardInfo again = new IdCardInfo();
        // Only the name differs, yet this copy must count as the same card.
        again.parseFromJson(CARD.replace("张三", "张 三"));
        IdCardInfo other = new IdCardInfo();
        other.parseFromJson(CARD.replace("11010519491231002X", "440304199001011233"));

        List<IdCardInfo> scanned = new ArrayList<>(Collections.singletonList(first));
        assertTrue(scanned.contains(again));
        // Equal hash codes are needed too, or a hash-based set would keep both copies.
        assertEquals(first.hashCode(), again.hashCode());
        assertFalse(scanned.contains(other));
        assertNotEquals(first, other);
    }
}
