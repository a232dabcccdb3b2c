/*
 * Sends Palavra lists out as Telis stimuli tagged "internet" and routes incoming stimuli to the
 * handlers whose filters match. seDito registers each filter both with the facade and in a local
 * list. The facade calls estimular back, which checks every stored filter against the stimulus.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;

import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.ArrayList;
import java.util.List;

public class DisseminadorDeEventos implements IDisseminadorDeEventos, IEstimulavel
{
	private class Associacao
	{
		private final Estimulo filtro; 
		private final TratadorDeEventosDeRede tratador;
		
		public Associacao(Estimulo filtro, TratadorDeEventosDeRede tratador) 
		{
			this.filtro = filtro;
			this.tratador = tratador;
		}
		
		public Estimulo obterFiltro() {return filtro;}
		public TratadorDeEventosDeRede obterTratador() {return tratador;}
	}
	
	private IFachadaTelis fachadaTelis;
	private List<Associacao> listaDeTratadores = new ArrayList<Associacao>();
	
	public DisseminadorDeEventos()
	{
		fachadaTelis = criarFachadaTelis();
	}
	
	/**
	 * This runs from the superclass constructor, before any subclass fields are set, so an
	 * override must not depend on its own instance fields. The tests override it to return a mock.
	 */
	protected IFachadaTelis criarFachadaTelis()
	{
		return new FachadaTelis(this);
	}

	public void dizer(List<Palavra> estimulo) 
	{
		fachadaTelis.dizer(new Estimulo(Conversores.transformarListaEmListaTelis(estimulo),"internet"));
	}
	
	public void seDito(List<Palavra> filtro, TratadorDeEventosDeRede tratador) 
	{
		Estimulo estimulo = new Estimulo(Conversores.transformarListaEmListaTelis(filtro),"internet");
		
		fachadaTelis.adicionarTratadorDeRede(estimulo);
		
		listaDeTratadores.add(new Associacao(estimulo,tratador));
	}

	public void estimular(Estimulo estimulo) 
	{
		for (Associacao associacao : listaDeTratadores)
		{
			// Each matching association is called in registration order with the whole stimulus
			// converted back to Palavra; if nothing matches, no handler is called.
			if(associacao.obterFiltro().combinarEspecial(estimulo))
			{
				associacao.obterTratador().seDito(Conversores.transformarListaTelisEmLista(estimulo));
			}
		}
	}
	
	public void fechar()
	{
		fachadaTelis.fechar();
	}
}
