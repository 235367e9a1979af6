// Stand-in for AndroidX ActivityResultContracts.RequestMultiplePermissions under a second name: the same contract.
package contracts;

public class MultiplePermissionsContract extends PermissionsContract {
}
