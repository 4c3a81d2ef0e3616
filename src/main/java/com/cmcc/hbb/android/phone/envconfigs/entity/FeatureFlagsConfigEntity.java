package com.cmcc.hbb.android.phone.envconfigs.entity;

/**
 * The "feature_flags" group. EnvConfigManager steps over its children, so it holds nothing.
 */
public class FeatureFlagsConfigEntity {
}
