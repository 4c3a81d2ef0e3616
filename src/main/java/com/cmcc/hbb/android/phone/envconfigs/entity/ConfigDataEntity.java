/*
 * Holds one whole config as five group objects, which Gson fills from keys of the same names. The
 * two groups with @SerializedName are read from "thirdparty_secrets" and "growingio_config"
 * instead of their field names. Any group absent from the input stays null, so callers check each
 * getter's result before reading into it.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A whole config: the groups of hbb_configs.xml, or the "data" of the server's config reply.
 */
public class ConfigDataEntity {

    /**
     * These three field names are the keys themselves, so renaming one stops that group from being
     * filled.
     */
    private EnvConfigEntity env_configs;
    private SwitchConfigEntity switch_configs;
    private FeatureFlagsConfigEntity feature_flags;
    /**
     * The annotation fixes the key, so this field and its accessors can be renamed freely.
     */
    @SerializedName("thirdparty_secrets")
    private ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity;
    @SerializedName("growingio_config")
    private GrowingIOConfigEntity growingIOConfigEntity;

    public EnvConfigEntity getEnv_configs() {
        return env_configs;
    }

    public void setEnv_configs(EnvConfigEntity env_configs) {
        this.env_configs = env_configs;
    }

    public SwitchConfigEntity getSwitch_configs() {
        return switch_configs;
    }

    public void setSwitch_configs(SwitchConfigEntity switch_configs) {
        this.switch_configs = switch_configs;
    }

    public FeatureFlagsConfigEntity getFeature_flags() {
        return feature_flags;
    }

    public void setFeature_flags(FeatureFlagsConfigEntity feature_flags) {
        this.feature_flags = feature_flags;
    }

    public ThirdpartySecretsConfigEntity getThirdpartySecretsConfigEntity() {
        return thirdpartySecretsConfigEntity;
    }

    public void setThirdpartySecretsConfigEntity(ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity) {
        this.thirdpartySecretsConfigEntity = thirdpartySecretsConfigEntity;
    }

    public GrowingIOConfigEntity getGrowingIOConfigEntity() {
        return growingIOConfigEntity;
    }

    public void setGrowingIOConfigEntity(GrowingIOConfigEntity growingIOConfigEntity) {
        this.growingIOConfigEntity = growingIOConfigEntity;
    }
}
