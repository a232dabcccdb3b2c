/*
 * Tests how the network manager turns text into word lists for a mocked event disseminator. In the
 * text, quoted words become texts, numerals become numbers, other words become symbols, and square
 * brackets make a sublist. Fixed parameters replace the placeholders texto, número and lista in
 * the order they were fixed, even inside sublists. They are cleared after each dizer, and a
 * parameter of the wrong type raises ExcecaoJadixEmTempoDeExecucao. instalarTratador must pass the
 * parsed filter and the same handler object to seDito.
 */
package elvivel.jadix.interno.rede;

import elvivel.jadix.excecoes.ExcecaoJadixEmTempoDeExecucao;
import elvivel.jadix.interno.rede.fachadaTelis.IDisseminadorDeEventos;
import elvivel.jadix.interno.rede.fachadaTelis.TratadorDeEventosDeRede;
import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.ArrayList;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class TesteImplementacaoDoGerenteDeRede
	extends MockObjectTestCase {
	
	private ImplementacaoDoGerenteDeRede gerenteDeRede;
	private Mock mockDisseminadorDeEventos;

	@Override
	protected void setUp()
		throws Exception {
		mockDisseminadorDeEventos = mock(IDisseminadorDeEventos.class);
		gerenteDeRede = new ImplementacaoDoGerenteDeRede(
				(IDisseminadorDeEventos) mockDisseminadorDeEventos.proxy());
	}
	
	public void testarTuplaComUmTextoÉEnviadaCorretamente() {
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarTexto("oi"));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		// The quotes mark a text, so "oi" becomes one text word rather than the symbol oi.
		gerenteDeRede.dizer("\"oi\"");
	}
	
	public void testarTuplaComUmNúmeroÉEnviadaCorretamente() {
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarNumero(10));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		// The numeral 10 is expected to equal a number word built from 10.
		gerenteDeRede.dizer("10");
	}
	
	public void testarTuplaComUmSímboloÉEnviadaCorretamente() {
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarSimbolo("ola"));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		gerenteDeRede.dizer("ola");
	}
	
	public void testarTuplaComVariosComponentesÉEnviadaCorretamente() {
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarSimbolo("ola"));
		tupla.add(Palavra.criarNumero(10));
		tupla.add(Palavra.criarTexto("meu texto"));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		// Words are split on spaces, except inside quotes: this gives the symbol ola, the number
		// 10 and the one text word "meu texto".
		gerenteDeRede.dizer("ola 10 \"meu texto\"");
	}
	
	public void testarSubstituiçãoDeStringFunciona() {
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarSimbolo("ola"));
		tupla.add(Palavra.criarTexto("meu texto"));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		gerenteDeRede.fixarParametro("meu texto").dizer("ola texto");
	}
	
	public void testarSubstituiçãoDeMúltiplasStringsFunciona() {
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarSimbolo("ola"));
		tupla.add(Palavra.criarTexto("meu texto"));
		tupla.add(Palavra.criarTexto("meu outro texto"));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		// Each texto placeholder takes the next fixed parameter in order, so "meu texto" fills the
		// first and "meu outro texto" fills the second.
		gerenteDeRede.fixarParametro("meu texto").fixarParametro("meu outro texto").dizer("ola texto texto");
	}
	
	public void testarSubstituiçãoDeNúmerosFunciona() {
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarSimbolo("ola"));
		tupla.add(Palavra.criarNumero(10));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		// The 10d parameter fills the número placeholder and is expected to equal a number word
		// built from the integer 10.
		gerenteDeRede.fixarParametro(10d).dizer("ola número");
	}
	
	public void testarSubstituiçãoDeListasFunciona() {
		List<Palavra> subLista = new ArrayList<Palavra>();
		subLista.add(Palavra.criarTexto("ola"));
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarSimbolo("ola"));
		tupla.add(Palavra.criarLista(subLista));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		// A fixed list fills the lista placeholder as a single list word, not as separate
		// elements.
		gerenteDeRede.fixarParametro(subLista).dizer("ola lista");
	}

	public void testarSubstituiçãoDentroDeSublistasFunciona() {
		List<Palavra> subLista = new ArrayList<Palavra>();
		subLista.add(Palavra.criarTexto("ola"));
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarSimbolo("ola"));
		tupla.add(Palavra.criarLista(subLista));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		// The brackets build a sublist and the texto inside them is still replaced, so the result
		// equals the one from the lista test above.
		gerenteDeRede.fixarParametro("ola").dizer("ola [texto]");
	}

	public void testarApósDizerParametrosRestantesSãoLimpos() {
		List<Palavra> tupla = new ArrayList<Palavra>();
		tupla.add(Palavra.criarSimbolo("ola"));
		mockDisseminadorDeEventos.expects(once()).method("dizer").with(eq(tupla));
		// Here "ola" is not a placeholder, so the fixed "ola" goes unused; it must still be
		// discarded after this dizer.
		gerenteDeRede.fixarParametro("ola").dizer("ola");
		try {
			// Once the leftover parameter has been cleared, the placeholder texto has nothing to
			// take, so the call fails with "Parametro não foi fixado.".
			gerenteDeRede.dizer("texto");
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixEmTempoDeExecucao e) {
			assertEquals("Parametro não foi fixado.", e.getMessage());
		}
	}
	
	public void testarFixarParametroComTiposErradosLançaExceção() {
		try {
			// A text fixed for a número placeholder must be rejected. No dizer is expected on the
			// mock, so forwarding the tuple would also fail the test.
			gerenteDeRede.fixarParametro("ola").dizer("ola número");
			fail("Exceção não lançada.");
		}
		catch (ExcecaoJadixEmTempoDeExecucao e) {
			assertEquals("Parametro foi fixado com tipo errado.", e.getMessage());
		}
	}
	
	public void testarInstalarTratadorEnviaPedidoAoDisseminador() {
		TratadorDeEventosDeRede tratador = new TratadorDeEventosDeRede() {
			public void seDito(List<Palavra> evento) { }
		};
		List<Palavra> filtro = new ArrayList<Palavra>();
		filtro.add(Palavra.criarSimbolo("ola"));
		filtro.add(Palavra.criarNumero(10));
		mockDisseminadorDeEventos.expects(once()).method("seDito").with(eq(filtro), same(tratador));
		gerenteDeRede.instalarTratador("ola 10", tratador);
	}
	
	public void testarTratadorComFiltrosÉTratadoCorretamente() {
		TratadorDeEventosDeRede tratador = new TratadorDeEventosDeRede() {
			public void seDito(List<Palavra> evento) { }
		};
		List<Palavra> filtro = new ArrayList<Palavra>();
		filtro.add(Palavra.criarSimbolo("ola"));
		filtro.add(Palavra.criarSimbolo("texto"));
		mockDisseminadorDeEventos.expects(once()).method("seDito").with(eq(filtro), same(tratador));
		// In a filter, texto stays the symbol texto, because no parameters are applied to filters.
		gerenteDeRede.instalarTratador("ola texto", tratador);
	}
}
