package elvivel.jadix.interno.manipuladorDeInterface;

import elvivel.jadix.excecoes.ExcecaoJadixComponenteInexistente;
import elvivel.jadix.excecoes.ExcecaoJadixComponenteJaExistente;
import elvivel.jadix.excecoes.ExcecaoJadixMetodoInexistenteEmComponente;
import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.pichador.desenho.Cor;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class TesteComandoJavascriptProxy
	extends MockObjectTestCase {
	
	private ComandoJavascriptProxy comandoJavascript;
	private Mock mockComandoJavascript;
	/**
	 * Set only inside the overridden factory, so it stays false until the proxy first asks for the
	 * real command.
	 */
	private boolean comandoFoiCriado;
	
	@Override
	protected void setUp()
		throws Exception {
		mockComandoJavascript = mock(ComandoJavascriptStrategy.class);
		// Default for every test, so the executar tests pass the existence check and reach the
		// mock.
		mockComandoJavascript.stubs().method("verificarExistenciaDoComponente")
			.will(returnValue(true));
		comandoFoiCriado = false;
		
		// The anonymous subclass swaps the real factory for the mock, and the proxy is built with
		// the component name "nomeDoComponente" that the exception tests check for.
		comandoJavascript = new ComandoJavascriptProxy("nomeDoComponente") {
			@Override
			protected ComandoJavascriptStrategy criarComandoJavascriptReal() {
				comandoFoiCriado = true;
				return (ComandoJavascriptStrategy) mockComandoJavascript.proxy();
			}
		};
	}

	public void testeAoCriarNaoÉCriadoUmComandoJavascriptStrategy() {
		// Only construction has run here, so a true flag would mean the proxy builds the real
		// command eagerly.
		assertFalse(comandoFoiCriado);
	}
	
	public void testeExecutarSemParametrosRepassaParaOComandoJavascriptReal() {
		mockComandoJavascript.expects(once()).method("executar").with(eq("comando"));
		comandoJavascript.executar("comando");
	}
	
	public void testeExecutarComParametroNumericoRepassaParaOComandoJavascriptReal() {
		mockComandoJavascript.expects(once()).method("executar").with(eq("comando"), eq(10));
		comandoJavascript.executar("comando", 10);
	}
	
	public void testeExecutarComDoisParametrosNumericosRepassaParaOComandoJavascriptReal() {
		mockComandoJavascript.expects(once()).method("executar").with(eq("comando"), eq(10), eq(20));
		comandoJavascript.executar("comando", 10, 20);
	}
	
	public void testeExecutarComParametroTextoRepassaParaOComandoJavascriptReal() {
		mockComandoJavascript.expects(once()).method("executar").with(eq("comando"), eq("parametro"));
		comandoJavascript.executar("comando", "parametro");
	}
	
	public void testeExecutarComParametroCorRepassaParaOComandoJavascriptReal() {
		// Passing eq with a fresh Cor needs Cor equality to compare colour values rather than
		// object identity.
		mockComandoJavascript.expects(once()).method("executar").with(eq("comando"), eq(new Cor(40, 50, 60)));
		comandoJavascript.executar("comando", new Cor(40, 50, 60));
	}
	
	public void testeVerificarExistenciaDoComponenteRepassaParaOComandoJavascriptReal() {
		// reset drops the setUp stub so that the atLeastOnce expectation alone answers the check,
		// which also proves the call reaches the mock at least once.
		mockComandoJavascript.reset();
		mockComandoJavascript.expects(atLeastOnce()).method("verificarExistenciaDoComponente").will(returnValue(true));
		assertTrue(comandoJavascript.verificarExistenciaDoComponente());
	}
	
	public void testarCriarComponenteDelegaProComandoJavascriptReal() {
		// With the component reported as absent, creation must go ahead and reach the mock once
		// with the same type and name.
		mockComandoJavascript.stubs().method("verificarExistenciaDoComponente")
			.will(returnValue(false));
		mockComandoJavascript.expects(once()).method("criarComponente").with(eq(TiposDeComponentesDix.BOTÃO), eq("nome"));
		comandoJavascript.criarComponente(TiposDeComponentesDix.BOTÃO, "nome");
	}
	
	public void testeCriarComponenteDixInexistenteLançaExceçãoComExecutarSemParametros() {
		// Reporting the component as absent must stop executar before it is forwarded, and the
		// exception must name the proxy's component, not the command text.
		mockComandoJavascript.stubs().method("verificarExistenciaDoComponente")
			.will(returnValue(false));
		try {
			comandoJavascript.executar("comando");
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixComponenteInexistente e) {
			assertEquals("nomeDoComponente", e.obterNomeDoComponenteInexistente());
		}
		catch (Exception e) {
			fail("Foi lançada exceção errada");
		}
	}
	
	public void testeCriarComponenteDixInexistenteLançaExceçãoComExecutarComParametroInteiro() {
		mockComandoJavascript.stubs().method("verificarExistenciaDoComponente")
			.will(returnValue(false));
		try {
			comandoJavascript.executar("comando", 10);
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixComponenteInexistente e) {
			assertEquals("nomeDoComponente", e.obterNomeDoComponenteInexistente());
		}
		catch (Exception e) {
			fail("Foi lançada exceção errada");
		}
	}

	public void testeCriarComponenteDixInexistenteLançaExceçãoComExecutarComParametroString() {
		mockComandoJavascript.stubs().method("verificarExistenciaDoComponente")
			.will(returnValue(false));
		try {
			comandoJavascript.executar("comando", "parametro");
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixComponenteInexistente e) {
			assertEquals("nomeDoComponente", e.obterNomeDoComponenteInexistente());
		}
		catch (Exception e) {
			fail("Foi lançada exceção errada");
		}
	}

	public void testeCriarComponenteDixInexistenteLançaExceçãoComExecutarComParametroCor() {
		mockComandoJavascript.stubs().method("verificarExistenciaDoComponente")
			.will(returnValue(false));
		try {
			comandoJavascript.executar("comando", new Cor(40, 40, 40));
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixComponenteInexistente e) {
			assertEquals("nomeDoComponente", e.obterNomeDoComponenteInexistente());
		}
		catch (Exception e) {
			fail("Foi lançada exceção errada");
		}
	}
	
	public void testeExcecaoMetodoInexistenteTemNomeCorretoComExecutarSemParametros() {
		// The mock throws with an empty component name and the method "comando". The proxy is
		// expected to replace both values.
		mockComandoJavascript.stubs().method("executar").withAnyArguments().will(
				throwException(new ExcecaoJadixMetodoInexistenteEmComponente("", "comando")));
		try {
			comandoJavascript.executar("comando");
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			assertEquals("nomeDoComponente", e.obterNomeDoComponente());
			// The expected method name is the name of this test method, the one that called
			// executar, not the "comando" passed to the mock.
			assertEquals("testeExcecaoMetodoInexistenteTemNomeCorretoComExecutarSemParametros", e.obterNomeDoMetodoInexistente());
		}
		catch (Exception e) {
			fail("Foi lançada exceção errada");
		}
	}
	
	public void testeExcecaoMetodoInexistenteTemNomeCorretoComExecutarComParametroInteiro() {
		mockComandoJavascript.stubs().method("executar").withAnyArguments().will(
				throwException(new ExcecaoJadixMetodoInexistenteEmComponente("", "comando")));
		try {
			comandoJavascript.executar("comando", 10);
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			assertEquals("nomeDoComponente", e.obterNomeDoComponente());
			assertEquals("testeExcecaoMetodoInexistenteTemNomeCorretoComExecutarComParametroInteiro", e.obterNomeDoMetodoInexistente());
		}
		catch (Exception e) {
			fail("Foi lançada exceção errada");
		}
	}

	public void testeExcecaoMetodoInexistenteTemNomeCorretoComExecutarComParametroString() {
		mockComandoJavascript.stubs().method("executar").withAnyArguments().will(
				throwException(new ExcecaoJadixMetodoInexistenteEmComponente("", "comando")));
		try {
			comandoJavascript.executar("comando", "parametro");
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			assertEquals("nomeDoComponente", e.obterNomeDoComponente());
			assertEquals("testeExcecaoMetodoInexistenteTemNomeCorretoComExecutarComParametroString", e.obterNomeDoMetodoInexistente());
		}
		catch (Exception e) {
			fail("Foi lançada exceção errada");
		}
	}

	public void testeExcecaoMetodoInexistenteTemNomeCorretoComExecutarComParametroCor() {
		mockComandoJavascript.stubs().method("executar").withAnyArguments().will(
				throwException(new ExcecaoJadixMetodoInexistenteEmComponente("", "comando")));
		try {
			comandoJavascript.executar("comando", new Cor(10, 10, 10));
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixMetodoInexistenteEmComponente e) {
			assertEquals("nomeDoComponente", e.obterNomeDoComponente());
			assertEquals("testeExcecaoMetodoInexistenteTemNomeCorretoComExecutarComParametroCor", e.obterNomeDoMetodoInexistente());
		}
		catch (Exception e) {
			fail("Foi lançada exceção errada");
		}
	}
	
	public void testarQueAoTentarCriarComponenteDeNomeJáExistenteÉLançadaExceção() {
		// With the component reported as existing, criarComponente must refuse.
		mockComandoJavascript.stubs().method("verificarExistenciaDoComponente")
			.will(returnValue(true));
		String nomeDoComponente = "umBotão";
		try {
			comandoJavascript.criarComponente(
					TiposDeComponentesDix.BOTÃO, 
					nomeDoComponente);
			fail("Exceção não lançada.");
		} catch (ExcecaoJadixComponenteJaExistente e) {
			// The message format is fixed: the name in double quotes followed by " já existe.",
			// for example O componente "umBotão" já existe.
			assertEquals("O componente \"" + nomeDoComponente + "\" já existe.", e.getMessage());
		}
	}
}
