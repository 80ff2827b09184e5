/*
 * Checks a callback URL string against a fixed shape and reports the first rule it breaks as an
 * error code. validate runs its checks in a fixed order (empty, parse, scheme, extra components,
 * path, port, host), so a URL that breaks several rules gets the code of the earliest one.
 * isPrivateIpv4 parses the dotted quad by hand, so host names and IPv6 literals never pass. The
 * two patterns are separate matchers for identifier formats.
 */
package com.qualerix.glass.melvitra.wirelessadb;

import java.net.URL;
import java.util.regex.Pattern;

/**
 * 校验无线 ADB 回调地址：只接受 http 协议、路径固定、带端口且主机为私有 IPv4 地址的 URL。
 */
public final class CallbackUrlValidator {

    /**
     * A valid result carries an empty errorCode; an invalid one carries one of the CALLBACK_*
     * codes.
     */
    public static final class CallbackValidation {

        public final boolean valid;
        public final String errorCode;

        /**
         * Takes errorCode first and the flag second.
         */
        public CallbackValidation(String errorCode, boolean valid) {
            this.valid = valid;
            this.errorCode = errorCode;
        }

        public static CallbackValidation invalid(String errorCode) {
            return new CallbackValidation(errorCode, false);
        }
    }

    public static CallbackValidation validate(String rawCallbackUrl) {
        // Whitespace-only input counts as empty, so it gets CALLBACK_URL_EMPTY rather than a parse
        // error.
        if (rawCallbackUrl == null || rawCallbackUrl.trim().isEmpty()) {
            return CallbackValidation.invalid("CALLBACK_URL_EMPTY");
        }
        URL callbackUrl;
        try {
            callbackUrl = new URL(rawCallbackUrl);
        } catch (Exception malformedUrlException) {
            return CallbackValidation.invalid("CALLBACK_URL_INVALID");
        }
        if (!"http".equalsIgnoreCase(callbackUrl.getProtocol())) {
            return CallbackValidation.invalid("CALLBACK_SCHEME_INVALID");
        }
        // Rejects even empty components: a trailing "?" gives a query of "" rather than null, so
        // that URL fails here.
        if (callbackUrl.getUserInfo() != null
                || callbackUrl.getQuery() != null
                || callbackUrl.getRef() != null) {
            return CallbackValidation.invalid("CALLBACK_COMPONENT_INVALID");
        }
        // The path must match exactly, so a trailing slash or a different letter case fails.
        if (!WIRELESS_ADB_CALLBACK_PATH.equals(callbackUrl.getPath())) {
            return CallbackValidation.invalid("CALLBACK_PATH_INVALID");
        }
        // getPort returns -1 when the URL names no port, so URLs that rely on the default http
        // port are rejected too.
        int port = callbackUrl.getPort();
        if (port <= 0 || port > 65535) {
            return CallbackValidation.invalid("CALLBACK_PORT_INVALID");
        }
        if (!isPrivateIpv4(callbackUrl.getHost())) {
            return CallbackValidation.invalid("CALLBACK_HOST_INVALID");
        }
        return new CallbackValidation("", true);
    }

    // 判断主机是否为 10/8、172.16/12、192.168/16 或 100.64/10 内的 IPv4 地址，拒绝 IPv6 与域名
    private static boolean isPrivateIpv4(String host) {
        if (host == null) {
            return false;
        }
        // The -1 limit keeps trailing empty pieces, so "10.0.0.1." splits into five parts and
        // fails the count; without it, it would split into four and pass.
        String[] octetValues = host.split("\\.", -1);
        if (octetValues.length != 4) {
            return false;
        }
        int[] octets = new int[4];
        for (int index = 0; index < octetValues.length; index++) {
            String octetText = octetValues[index];
            // 不接受空、超长或带前导零的段
            if (octetText.isEmpty()
                    || octetText.length() > 3
                    || octetText.length() > 1 && octetText.charAt(0) == '0') {
                return false;
            }
            int octet = 0;
            for (int characterIndex = 0; characterIndex < octetText.length(); characterIndex++) {
                char currentCharacter = octetText.charAt(characterIndex);
                if (currentCharacter < '0' || currentCharacter > '9') {
                    return false;
                }
                // A piece has at most three digits, so the value stays below 1000 and cannot
                // overflow; "192" builds up as 1, 19, 192.
                octet = octet * 10 + currentCharacter - '0';
            }
            if (octet > 255) {
                return false;
            }
            octets[index] = octet;
        }
        return octets[0] == 10
                || octets[0] == 172 && octets[1] >= 16 && octets[1] <= 31
                || octets[0] == 192 && octets[1] == 168
                || octets[0] == 100 && octets[1] >= 64 && octets[1] <= 127;
    }

    /**
     * Exactly 32 hex digits in either case, with nothing before or after them.
     */
    public static final Pattern hexIdPattern = Pattern.compile(
            "^[0-9a-fA-F]{32}$");
    /**
     * The hyphenated 8-4-4-4-12 form, with hex digits in either case.
     */
    public static final Pattern uuidPattern = Pattern.compile(
            "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}"
                    + "-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    private static final String WIRELESS_ADB_CALLBACK_PATH =
            "/qualerix/wireless-adb/callback";
}
