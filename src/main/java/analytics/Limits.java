/*
 * Two flags, each made from its key and a number: the batch size flag with 65536 and the bundle
 * count flag with 100.
 */
package analytics;

import measurement.MeasurementFlags;

/**
 * The limits of one upload batch of the analytics measurement: its size in bytes and its number
 * of bundles.
 */
public final class Limits {
    public static final MeasurementFlags.Flag maxBatchSize = new MeasurementFlags.Flag("measurement.upload.max_batch_size", 65536);
    public static final MeasurementFlags.Flag maxBatchCount = new MeasurementFlags.Flag("measurement.upload.max_bundles", 100);
}
