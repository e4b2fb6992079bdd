/*
 * Ids of four XML resources: backup rules, data extraction rules, file paths and network config.
 */
package com.fennofen.xiangchangshui;

public final class R$xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths = 2131951618;
        public static final int network_config = 2131951619;
}
