/*
 * Uses reflection to check that each public method of ComponenteDix, called on an empty anonymous
 * subclass of the decorator, reaches the jMock proxy exactly once with the same arguments. setUp
 * builds the mock, the decorator around its proxy, and a map from parameter or return type to a
 * sample value. The single test walks the interface methods, builds arguments from the map, turns
 * them into equality constraints and registers the expectation. It then invokes the method on the
 * decorator, compares the return value where one is expected, and verifies and resets the mock
 * before moving on.
 */
package elvivel.jadix.ajudantes;

import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.NotificavelPorDix;
import elvivel.jadix.fachada.TratadorDixAbstrato;
import elvivel.pichador.desenho.Cor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;
import org.jmock.builder.MatchBuilder;
import org.jmock.core.Constraint;

public class TesteDecoradorDeComponenteDixAbstrato extends MockObjectTestCase {

	private DecoradorDeComponenteDixAbstrato decorador;
	private Mock mock;
	/**
	 * Keys use Integer.TYPE and Double.TYPE because getParameterTypes reports int.class and
	 * double.class for primitive parameters; a type missing from the map yields null.
	 */
	private Map<Class, Object> mapeamentoDeTipoDeVariavel;

	@Override
	protected void setUp() throws Exception {
		this.mock = mock(ComponenteDix.class);
		this.decorador = new DecoradorDeComponenteDixAbstrato(
				(ComponenteDix) this.mock.proxy()) {
		};
		this.mapeamentoDeTipoDeVariavel = new HashMap<Class, Object>();
		this.mapeamentoDeTipoDeVariavel.put(Integer.TYPE, new Integer(10));
		this.mapeamentoDeTipoDeVariavel.put(Double.TYPE, new Double(20D));
		this.mapeamentoDeTipoDeVariavel.put(Cor.class, new Cor(255, 255, 255));
		this.mapeamentoDeTipoDeVariavel.put(String.class, "uma string");
		this.mapeamentoDeTipoDeVariavel.put(List.class, new ArrayList());
		this.mapeamentoDeTipoDeVariavel.put(NotificavelPorDix.class,
				new TratadorDixAbstrato() {
				});
	}

	public void testarDecoradorDelegaMetodos() throws Throwable {
		Method[] metodos = ComponenteDix.class.getMethods();
		for(Method metodo : metodos) {
			Object[] objetos = obterParametros(metodo);
			Constraint[] parametrosEsperados = obterRestricoesDoProxy(objetos);
			Object retornoEsperado = montarRestriçãoDoProxy(metodo, parametrosEsperados);
			Object retornoObtido = chamarMetodo(metodo, objetos);
			// Return types absent from the map, such as ComponenteDix for the setters, give a null
			// expectation, so the comparison is skipped for them.
			if(retornoEsperado != null)	assertEquals(retornoObtido, retornoEsperado);
			// Verify and reset before the next method, so one method's expectation cannot satisfy
			// or break another's.
			this.mock.verify();
			this.mock.reset();
		}
	}

	private Object chamarMetodo(Method metodo, Object[] objetos) throws IllegalAccessException, Throwable {
		try {
			return metodo.invoke(this.decorador, objetos);
		} catch(InvocationTargetException itex) {
			// Unwraps the reflection wrapper so that an error raised by the mock, such as an
			// unexpected call, is reported as itself.
			throw itex.getCause();
		}
	}

	private Object montarRestriçãoDoProxy(Method metodo,
			Constraint[] parametrosEsperados) {
		Object retornoEsperado = null;
		MatchBuilder builder = this.mock.expects(once())
				.method(metodo.getName())
				.with(parametrosEsperados);
		if(!metodo.getReturnType().equals(Void.TYPE)) {
			retornoEsperado = this.mapeamentoDeTipoDeVariavel.get(metodo.getReturnType());
			// The expected value and the mock's canned reply come from the same map entry, so for
			// an int getter the decorator must pass back the Integer 10 unchanged.
			builder.will(returnValue(this.mapeamentoDeTipoDeVariavel.get(metodo.getReturnType())));
		}
		return retornoEsperado;
	}

	private Constraint[] obterRestricoesDoProxy(Object[] objetos) {
		Constraint[] parametrosEsperados = new Constraint[objetos.length];
		for(int i = 0; i < objetos.length; i++) parametrosEsperados[i] = eq(objetos[i]);
		return parametrosEsperados;
	}

	private Object[] obterParametros(Method metodo) {
		Class<?>[] tiposDeParametros = metodo.getParameterTypes();
		Object[] objetos = new Object[tiposDeParametros.length];
		for(int i = 0; i < objetos.length; i++)
			objetos[i] = this.mapeamentoDeTipoDeVariavel.get(tiposDeParametros[i]);
		return objetos;
	}
}
