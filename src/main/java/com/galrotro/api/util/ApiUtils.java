/*
 * Static, stateless helpers for API data: they detect an invalid-access-token error in a list of
 * error objects, copy a list without its nulls, pick a displayable message from an ApiError, and
 * work out which page number to request next from the paginated responses already fetched. No
 * helper keeps state, so they can be called in any order.
 */
package com.galrotro.api.util;

import android.text.TextUtils;

import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorClass;
import com.galrotro.domain.common.model.error.ErrorCode;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiUtils {
    /**
     * Throwing as well as being private stops instantiation even through reflection.
     */
    private ApiUtils() throws IllegalAccessException {
        throw new IllegalAccessException("No instances.");
    }

    /**
     * Scans in list order and returns true at the first element whose error code is
     * INVALID_ACCESS_TOKEN. A null or empty list gives false, and elements must be non-null
     * because each one is dereferenced.
     */
    public static <E extends ApiErrorClass> boolean containsInvalidAccessToken(List<E> errors) {
        if (Lists.isNullOrEmpty(errors)) {
            return false;
        }

        for (E aec : errors) {
            if (aec.getErrorCode() == ErrorCode.INVALID_ACCESS_TOKEN) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new list that keeps the original order. A null input returns
     * Collections.emptyList(), which is immutable, so callers must not add to the result in that
     * case.
     */
    public static <T> List<T> filterNulls(List<T> list) {
        if (list == null) {
            return Collections.emptyList();
        }
        List<T> filtered = new ArrayList<>(list.size());
        for (T t : list) {
            if (t != null) {
                filtered.add(t);
            }
        }
        return filtered;
    }

    /**
     * Tries three getters in a fixed order: short, plain, then verbose. It returns the first one
     * that is not empty. TextUtils.isEmpty treats null and "" alike, so a null error or three
     * empty messages give "".
     */
    public static String getDisplayMessage(ApiError e) {
        if (e == null) {
            return "";
        }

        if (!TextUtils.isEmpty(e.getShortMessageOrMessageIfEmpty())) {
            return e.getShortMessageOrMessageIfEmpty();
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        } else if (!TextUtils.isEmpty(e.getVerboseMessageOrMessageIfEmpty())) {
            return e.getVerboseMessageOrMessageIfEmpty();
        } else {
            return "";
        }
    }

    public static Integer getNextPageFromPaginatedResponses(List<? extends GalroTroResponse<? extends PaginatedMeta>> responses) {
        // Pages are numbered from 1, with one response per fetched page, so the candidate is count
        // + 1. An empty list returns 1 without reading any meta.
        Integer nextPage = responses.size() + 1;

        if (responses.isEmpty()) {
            return nextPage;
        }

        GalroTroResponse<? extends PaginatedMeta> lastResponse = responses.get(responses.size() - 1);
        // A total of zero means there is nothing to page through, and null signals that no further
        // page should be requested.
        if (lastResponse.meta.total == 0) {
            return null;
        }

        // This is ceiling division. For example, total 40 and perPage 20 give 2 pages, while 45
        // and 20 give 45/20 + 1 = 3.
        int totalPages = lastResponse.meta.total % lastResponse.meta.perPage == 0
                ? lastResponse.meta.total / lastResponse.meta.perPage
                : (lastResponse.meta.total / lastResponse.meta.perPage) + 1;

        // Using total 45 and perPage 20, two fetched responses give nextPage 3, which is within 3
        // pages, so 3 is returned. Three responses give 4, which is more than 3, so the result is
        // null.
        return totalPages < nextPage ? null : nextPage;
    }
}
