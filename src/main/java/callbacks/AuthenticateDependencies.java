package callbacks;

/**
 * A safe of the black-and-white layer (implemented by SafeAPI), as the safe manager and the safe-state
 * callbacks hold it; its users cast it to SafeAPI for the safe's operations.
 */
public interface AuthenticateDependencies {
}
