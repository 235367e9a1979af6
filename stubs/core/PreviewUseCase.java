// Stand-in for CameraX Preview use case (the type the bind takes).
package core;

public class PreviewUseCase {
}
