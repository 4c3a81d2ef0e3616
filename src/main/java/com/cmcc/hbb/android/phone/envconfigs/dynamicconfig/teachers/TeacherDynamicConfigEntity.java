package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers;

/**
 * A teacher's dynamic config. The parents' app reads none of its sections.
 */
public class TeacherDynamicConfigEntity {
}
