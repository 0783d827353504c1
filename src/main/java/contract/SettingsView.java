/*
 * Empty interface: declares no methods, so it imposes no contract.
 */
package contract;

public interface SettingsView {
}
