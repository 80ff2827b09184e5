/*
 * Pins down the string logic of EnvInfo, CompanionAppInfo.resolveEnv and GlassAppConfig.toString
 * with the plain JUnit runner and no Android runtime. normalized() trims fields, maps env-type
 * aliases and strips scheme and trailing slashes from host fields while keeping the port.
 * resolveBaseUrl and resolveEnv each choose between candidate sources in a fixed order and return
 * null when none is usable.
 */
package com.qualerix.security.sdk.base.common.outside;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualerix.security.glass3.sdk.base.data.device.bean.GlassAppConfig;
import com.qualerix.security.glass3.sdk.base.data.device.bean.GlassAppType;
import com.qualerix.security.glass3.sdk.base.data.device.bean.ThirdPartyApp;
import java.util.ArrayList;
import org.junit.Test;

public class EnvInfoTest {
    @Test
    public void normalizedMapsTheEnvTypeAndStripsHosts() {
        // Env type " Prod " is trimmed and mapped to "public". Both host fields lose their scheme
        // and every trailing slash, but a port survives.
        EnvInfo env = new EnvInfo(" Prod ", " http://10.0.0.2:8080/ ", "https://api.example.com//", "h5", "");
        assertEquals(new EnvInfo("public", "10.0.0.2:8080", "api.example.com", "h5", ""), env.normalized());
        // "TEST" maps to "public_test" and "zjst" is uppercased to "ZJST", while an unknown type
        // such as " Lab " is only trimmed.
        assertEquals("public_test", new EnvInfo("TEST", "", "", "", "").normalizedEnvType());
        assertEquals("ZJST", new EnvInfo("zjst", "", "", "", "").normalizedEnvType());
        assertEquals("Lab", new EnvInfo(" Lab ", "", "", "", "").normalizedEnvType());
    }

    @Test
    public void resolveBaseUrlPrefersHostThenCustomHost() {
        assertEquals("https://api.example.com/", new EnvInfo("", "10.0.0.2", "https://api.example.com", "", "").resolveBaseUrl());
        assertEquals("http://10.0.0.2:8080/", new EnvInfo("", "10.0.0.2:8080/", " ", "", "").resolveBaseUrl());
        assertNull(new EnvInfo("prod", "", "", "h5", "").resolveBaseUrl());
    }

    @Test
    public void resolveEnvPrefersEnvInfoThenEnvType() {
        EnvInfo env = new EnvInfo("dev", "", "http://a.example/", "", "");
        // An attached EnvInfo wins and is returned normalized, ignoring the companion's own
        // "prod". An EnvInfo with all fields empty falls back to the env type, giving a bare
        // "public" env. With no EnvInfo and an empty type the result is null.
        assertEquals(env.normalized(), new CompanionAppInfo("prod", new ArrayList<>(), env).resolveEnv());
        assertEquals(new EnvInfo("public", "", "", "", ""),
                new CompanionAppInfo("prod", new ArrayList<>(), new EnvInfo("", "", "", "", "")).resolveEnv());
        assertNull(new CompanionAppInfo("", new ArrayList<>(), null).resolveEnv());
    }

    @Test
    public void glassAppConfigListsBothListsWithoutSeparator() {
        GlassAppConfig config = new GlassAppConfig(asList(GlassAppType.XPERT, GlassAppType.AI_CHAT),
                asList(new ThirdPartyApp("com.a", null)));
        // toString concatenates the enum names and the ThirdPartyApp strings with no separator
        // between items. Null lists give empty parentheses, not the word null.
        assertEquals("GlassAppConfig(XPERTAI_CHATThirdPartyApp(packageName=com.a, appName=null))", config.toString());
        assertEquals("GlassAppConfig()", new GlassAppConfig(null, null).toString());
    }
}
