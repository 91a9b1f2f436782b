package unnamed;

/**
 * The component that ToolSdk.init registers.
 */
public class DefaultComponent {
}
