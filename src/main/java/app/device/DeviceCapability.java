package app.device;

/** 设备能力判定的类型（DeviceFeatures 实现它）。 */
public interface DeviceCapability {
}
