/*
 * Holds proactive reporting settings in an immutable object. It can only be created through the
 * nested builder, because the constructor is private.
 */
package com.instabug.bug

class ProactiveReportingConfigs private constructor(
        val isEnabled: Boolean, val detectionGap: Long, val modalsGap: Long,
    ) {
        class Builder {
            /**
             * If nothing is set, a built config is disabled and both gaps are zero.
             */
            private var enabled = false
            private var detectionGap: Long = 0
            private var modalsGap: Long = 0

            fun isEnabled(enabled: Boolean): Builder {
                this.enabled = enabled
                return this
            }

            fun setModalDelayAfterDetection(detectionGap: Long): Builder {
                this.detectionGap = detectionGap
                return this
            }

            fun setGapBetweenModals(modalsGap: Long): Builder {
                this.modalsGap = modalsGap
                return this
            }

            /**
             * Each call creates a new object from the builder's current values, so one builder can
             * produce several configs.
             */
            fun build() = ProactiveReportingConfigs(enabled, detectionGap, modalsGap)
        }
    }
