/*
 * Tests DisseminadorDeEventos in isolation by injecting a jMock IFachadaTelis through the factory
 * method, so no Telis central is created. The outgoing tests check the exact Estimulo passed to
 * the facade. The handler tests call estimular directly, as the facade would, and check whether
 * the mocked handler is invoked and with what list.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.palavras.Comando;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;

import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.ArrayList;
import java.util.List;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;

public class TesteDisseminadorDeEventos extends MockObjectTestCase
{
	private DisseminadorDeEventos disseminador;
	private Mock mockFachadaTelis;
	private Mock mockTratadorDeEventosDeRede;

	protected void setUp() throws Exception
	{
		mockFachadaTelis = mock(IFachadaTelis.class);
		mockTratadorDeEventosDeRede = mock(TratadorDeEventosDeRede.class);
		
		// The anonymous subclass overrides criarFachadaTelis, which the superclass constructor
		// calls. It reads the mock from the test's field, which setUp assigned on the line before.
		disseminador = new DisseminadorDeEventos()
		{
			protected IFachadaTelis criarFachadaTelis() 
			{
				return (IFachadaTelis) mockFachadaTelis.proxy();
			}
		};
	}
	
	public void testeDisseminadorDizListaComTextoCorretamente()
	{
		Estimulo estimuloEsperado = new Estimulo(new ListaManipulavel().adicionar("Texto").adicionar("outroTexto").adicionar("maisUmTexto"),"internet");
		// eq compares the whole Estimulo, so element order, element kinds and the "internet" tag
		// must all match what dizer builds.
		mockFachadaTelis.expects(once()).method("dizer").with(eq(estimuloEsperado));
		
		List<Palavra> estimulo = new ArrayList<Palavra>();
		
		estimulo.add(Palavra.criarTexto("Texto"));
		estimulo.add(Palavra.criarTexto("outroTexto"));
		estimulo.add(Palavra.criarTexto("maisUmTexto"));
		
		disseminador.dizer(estimulo);
	}
	
	public void testeDisseminadorDizListaComNumeroCorretamente()
	{
		// The list includes 0, which must convert to a number just like 10 and 15.
		Estimulo estimuloEsperado = new Estimulo(new ListaManipulavel().adicionar(10).adicionar(15).adicionar(0),"internet");
		mockFachadaTelis.expects(once()).method("dizer").with(eq(estimuloEsperado));
		
		List<Palavra> estimulo = new ArrayList<Palavra>();
		
		estimulo.add(Palavra.criarNumero(10));
		estimulo.add(Palavra.criarNumero(15));
		estimulo.add(Palavra.criarNumero(0));
		
		disseminador.dizer(estimulo);
	}

	public void testeDisseminadorDizListaComSimbolosCorretamente()
	{
		// Symbols are expected as Comando words, not as Texto.
		Estimulo estimuloEsperado = new Estimulo(new ListaManipulavel().adicionar(new Comando("umSimbolo")).adicionar(new Comando("outroSimbolo")).adicionar(new Comando("maisUmSimbolo")),"internet");
		mockFachadaTelis.expects(once()).method("dizer").with(eq(estimuloEsperado));
		
		List<Palavra> estimulo = new ArrayList<Palavra>();
		
		estimulo.add(Palavra.criarSimbolo("umSimbolo"));
		estimulo.add(Palavra.criarSimbolo("outroSimbolo"));
		estimulo.add(Palavra.criarSimbolo("maisUmSimbolo"));
		
		disseminador.dizer(estimulo);
	}

	public void testeDisseminadorDizListaComListasCorretamente()
	{
		// A nested Palavra list must arrive as one nested ListaManipulavel holding 10 and "Texto",
		// not flattened into the outer list.
		Estimulo estimuloEsperado = new Estimulo(new ListaManipulavel().adicionar(new ListaManipulavel().adicionar(10).adicionar("Texto")),"internet");
		mockFachadaTelis.expects(once()).method("dizer").with(eq(estimuloEsperado));
		
		List<Palavra> estimulo = new ArrayList<Palavra>();
		List<Palavra> listaInterna = new ArrayList<Palavra>();
		
		listaInterna.add(Palavra.criarNumero(10));
		listaInterna.add(Palavra.criarTexto("Texto"));
		
		estimulo.add(Palavra.criarLista(listaInterna));
		
		disseminador.dizer(estimulo);
	}

	public void testeDisseminadorInstalaTratadorCorretamente()
	{
		// The generic number type in the filter is expected to reach the facade as a Comando named
		// número.
		Estimulo estimuloEsperado = new Estimulo(new ListaManipulavel().adicionar(10).adicionar("Texto").adicionar(new Comando("número")),"internet");
		mockFachadaTelis.expects(once()).method("adicionarTratadorDeRede").with(eq(estimuloEsperado));
		
		List<Palavra> filtro = new ArrayList<Palavra>();
		
		filtro.add(Palavra.criarNumero(10));
		filtro.add(Palavra.criarTexto("Texto"));
		filtro.add(Palavra.criarTipoGenericoNumero());
		
		disseminador.seDito(filtro,new TratadorDeEventosDeRede(){public void seDito(List<Palavra> evento) {}});
	}
	
	public void testeTratadorÉExecutadoQuandoEstimulado()
	{
		// Stubbing every facade method lets seDito register its filter without an expectation on
		// the facade.
		mockFachadaTelis.stubs().method(ANYTHING);
		
		List<Palavra> listaEsperada = new ArrayList<Palavra>();
		
		listaEsperada.add(Palavra.criarNumero(10));
		listaEsperada.add(Palavra.criarTexto("Texto"));
		listaEsperada.add(Palavra.criarNumero(20));

		// The handler proxy is registered directly, so this expectation is checked against the
		// call made from estimular.
		mockTratadorDeEventosDeRede.expects(once()).method("seDito").with(eq(listaEsperada));
		
		List<Palavra> filtro = new ArrayList<Palavra>();
		
		filtro.add(Palavra.criarNumero(10));
		filtro.add(Palavra.criarTexto("Texto"));
		filtro.add(Palavra.criarTipoGenericoNumero());
		
		disseminador.seDito(filtro,(TratadorDeEventosDeRede)mockTratadorDeEventosDeRede.proxy());
		
		// Here 20 fills the generic number slot of the filter 10, Texto, number. combinarEspecial
		// therefore matches, and the handler gets 10, Texto, 20.
		Estimulo estimulo = new Estimulo(new ListaManipulavel().adicionar(10).adicionar("Texto").adicionar(20),"internet");
		
		disseminador.estimular(estimulo);
	}
	
	public void testeTratadorNaoEExecutadoQuandoEstimuloNaoCasa()
	{
		mockFachadaTelis.stubs().method(ANYTHING);
		
		mockTratadorDeEventosDeRede.expects(never()).method("seDito").with(ANYTHING);
		
		List<Palavra> filtro = new ArrayList<Palavra>();
		
		filtro.add(Palavra.criarNumero(10));
		filtro.add(Palavra.criarTexto("Texto"));
		filtro.add(Palavra.criarTipoGenericoNumero());
		
		disseminador.seDito(filtro,(TratadorDeEventosDeRede)mockTratadorDeEventosDeRede.proxy());
		
		// Text in the slot the filter reserves for a number makes combinarEspecial fail, so
		// never() requires that the handler is not called.
		Estimulo estimulo = new Estimulo(new ListaManipulavel().adicionar(10).adicionar("Texto").adicionar("outroTexto"),"internet");
		
		disseminador.estimular(estimulo);
	}

	public void testeTratadorRecebeListaCorretamente()
	{
		mockFachadaTelis.stubs().method(ANYTHING);
		
		List<Palavra> listaEsperada = new ArrayList<Palavra>();
		
		listaEsperada.add(Palavra.criarNumero(10));
		listaEsperada.add(Palavra.criarTexto("Texto"));
		List<Palavra> listaInterna = new ArrayList<Palavra>();
		listaInterna.add(Palavra.criarNumero(10));
		listaEsperada.add(Palavra.criarLista(listaInterna));
		
		mockTratadorDeEventosDeRede.expects(once()).method("seDito").with(eq(listaEsperada));
		
		List<Palavra> filtro = new ArrayList<Palavra>();
		
		filtro.add(Palavra.criarNumero(10));
		filtro.add(Palavra.criarTexto("Texto"));
		// The generic list type should match the nested list holding 10 in the third slot. The
		// handler must get that list back as a nested Palavra list.
		filtro.add(Palavra.criarTipoGenericoLista());
		
		disseminador.seDito(filtro,(TratadorDeEventosDeRede)mockTratadorDeEventosDeRede.proxy());
		
		Estimulo estimulo = new Estimulo(new ListaManipulavel().adicionar(10).adicionar("Texto").adicionar(new ListaManipulavel().adicionar(10)),"internet");
		
		disseminador.estimular(estimulo);
	}
	
	public void testeFecharMandaAFachadaSerFechada()
	{
		// fechar must reach the facade exactly once, with no arguments.
		mockFachadaTelis.expects(once()).method("fechar").withNoArguments();
		
		disseminador.fechar();
	}
}
