package p1;

public interface RequestContext {
}
